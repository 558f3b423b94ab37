/*
 * Maps the order list answer: data holds one page of orders plus an unread int, and totalPage from
 * BaseBean gives the page count.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

public class OrderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * unread sits beside the list rather than on each item, so it arrives once per answer and
         * stays 0 if the answer does not fill it.
         */
        private int unread;

        public List<ListBean> getList() {
            return list;
        }

        public int getUnread() {
            return unread;
        }

        /**
         * One order: id is an int, while serial, create_time, visiting_day, sorting_address,
         * weight_amount and car_type are strings kept as sent.
         */
        public static class ListBean {

            private int id;
            private String serial;
            private String create_time;
            private String visiting_day;
            private String sorting_address;
            private String weight_amount;
            private String car_type;
            /**
             * driver_read_at alone has a setter, so the client can change it on the loaded item.
             */
            private int driver_read_at;

            public int getId() {
                return id;
            }

            public String getSerial() {
                return serial;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getVisiting_day() {
                return visiting_day;
            }

            public String getSorting_address() {
                return sorting_address;
            }

            public String getWeight_amount() {
                return weight_amount;
            }

            public String getCar_type() {
                return car_type;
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
