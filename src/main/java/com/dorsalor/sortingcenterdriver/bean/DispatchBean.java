/*
 * Maps the dispatch list answer: data holds a list of orders with id, serial, create_time,
 * visiting_day, address_recycling and estimate_weight, and every field except id is a string.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

public class DispatchBean extends BaseBean {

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
            private String create_time;
            private String visiting_day;
            private String address_recycling;
            /**
             * estimate_weight is a string, so arithmetic on it needs parsing first.
             */
            private String estimate_weight;
            /**
             * fleet_read_at is an int and the only field with a setter, so the client can change
             * it on a loaded item without a new request.
             */
            private int fleet_read_at;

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

            public String getAddress_recycling() {
                return address_recycling;
            }

            public String getEstimate_weight() {
                return estimate_weight;
            }

            public int getFleet_read_at() {
                return fleet_read_at;
            }

            public void setFleet_read_at(int fleet_read_at) {
                this.fleet_read_at = fleet_read_at;
            }
        }
    }
}
