/*
 * Maps the driver list answer: data holds a list of drivers, each with a numeric id and a name and
 * phone as strings. Every field has only a getter, so entries are read-only after parsing.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

public class DriverListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String phone;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
