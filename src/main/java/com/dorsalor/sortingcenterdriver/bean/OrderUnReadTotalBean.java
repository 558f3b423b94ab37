/*
 * Holds unread-message counters parsed from JSON: one int per order state plus a total, all
 * wrapped in data. DebugBean is a separate nested shape with a _GET object carrying r and a _POST
 * list of unspecified elements. Gson matches each field name to its JSON key, and any missing
 * counter reads as 0.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

public class OrderUnReadTotalBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An absent counter reads as 0, the same as a real zero.
         */
        private int wait_accept_unread;
        private int wait_weight_unread;
        private int wait_arrive_unread;
        private int finish_unread;
        private int refuse_unread;
        /**
         * Stored exactly as received; nothing here adds the five state counters, so the total can
         * differ from their sum.
         */
        private int total_unread;

        public int getWait_accept_unread() {
            return wait_accept_unread;
        }

        public void setWait_accept_unread(int wait_accept_unread) {
            this.wait_accept_unread = wait_accept_unread;
        }

        public int getWait_weight_unread() {
            return wait_weight_unread;
        }

        public void setWait_weight_unread(int wait_weight_unread) {
            this.wait_weight_unread = wait_weight_unread;
        }

        public int getWait_arrive_unread() {
            return wait_arrive_unread;
        }

        public void setWait_arrive_unread(int wait_arrive_unread) {
            this.wait_arrive_unread = wait_arrive_unread;
        }

        public int getFinish_unread() {
            return finish_unread;
        }

        public void setFinish_unread(int finish_unread) {
            this.finish_unread = finish_unread;
        }

        public int getRefuse_unread() {
            return refuse_unread;
        }

        public void setRefuse_unread(int refuse_unread) {
            this.refuse_unread = refuse_unread;
        }

        public int getTotal_unread() {
            return total_unread;
        }

        public void setTotal_unread(int total_unread) {
            this.total_unread = total_unread;
        }
    }

    /**
     * Field names _GET and _POST are matched to those keys literally; because _POST is List<?>,
     * Gson builds its elements as generic maps, lists, strings or numbers, not typed beans.
     */
    public static class DebugBean {

        private GETBean _GET;
        private List<?> _POST;

        public GETBean get_GET() {
            return _GET;
        }

        public void set_GET(GETBean _GET) {
            this._GET = _GET;
        }

        public List<?> get_POST() {
            return _POST;
        }

        public void set_POST(List<?> _POST) {
            this._POST = _POST;
        }

        public static class GETBean {

            private String r;

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }
        }
    }
}
