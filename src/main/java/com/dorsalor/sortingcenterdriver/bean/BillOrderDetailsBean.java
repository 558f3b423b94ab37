/*
 * Maps a bill's order detail answer: data holds a list of entries, each with serial, weight_time,
 * sorting_name, driver_name and freight. All are strings with getters only, so nothing on the
 * client changes them after parsing.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

public class BillOrderDetailsBean extends BaseBean {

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

            private String serial;
            private String weight_time;
            private String sorting_name;
            private String driver_name;
            /**
             * freight is a string, so any sum or comparison must parse it first.
             */
            private String freight;

            public String getSerial() {
                return serial;
            }

            public String getWeight_time() {
                return weight_time;
            }

            public String getSorting_name() {
                return sorting_name;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public String getFreight() {
                return freight;
            }
        }
    }
}
