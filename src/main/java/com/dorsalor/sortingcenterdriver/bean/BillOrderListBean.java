/*
 * Maps the bill list answer: data holds a page of bills whose serial, post_freight and create_time
 * are strings, and totalPage from BaseBean gives the page count.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

public class BillOrderListBean extends BaseBean {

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
            private String serial;
            private String post_freight;
            private String create_time;
            /**
             * driver_read_at is the one field with a setter, so the client can update a bill's
             * value locally without fetching the list again.
             */
            private int driver_read_at;

            public int getId() {
                return id;
            }

            public String getSerial() {
                return serial;
            }

            public String getPost_freight() {
                return post_freight;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getDriver_read_at() {
                return driver_read_at;
            }

            public void setDriver_read_at(int driver_read_at) {
                this.driver_read_at = driver_read_at;
            }
        }
    }
}
