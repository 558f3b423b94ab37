/*
 * Holds the order-detail payload as plain fields with getters and setters, nested under a single
 * data object: order, sorting-center and recycling records, a list of per-category scrap entries,
 * and a count and weight totals. The class has no logic of its own. When it is parsed through
 * JsonCallback, Gson's default mapping matches JSON keys to field names exactly, so these
 * snake_case names are the wire keys and renaming a field silently drops its value. Keys missing
 * from the JSON leave fields at Java defaults: null for strings, lists and nested objects, and 0
 * for numbers.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

public class OrderDetailBean extends BaseBean {

    /**
     * Null whenever the body has no data key, so callers must check getData() before chaining into
     * the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level record of one order; each nested bean below is filled only if its own key is
     * present, otherwise it stays null.
     */
    public static class DataBean {

        private OrderInfoBean order_info;
        private SortingInfoBean sorting_info;
        private RecyclingInfoBean recycling_info;
        /**
         * Weights are kept as text and never parsed or checked here, so callers must convert them
         * and handle empty or malformed strings themselves.
         */
        private String estimate_weight;
        /**
         * Null when the key is absent and an empty list when the JSON sends [], so callers need to
         * handle both cases.
         */
        private List<ScrapInfoBean> scrap_info;
        /**
         * Read as sent and independent of scrap_info; nothing here keeps it equal to the list's
         * size.
         */
        private int count;
        private String weight_amount;

        public RecyclingInfoBean getRecycling_info() {
            return recycling_info;
        }

        public void setRecycling_info(RecyclingInfoBean recycling_info) {
            this.recycling_info = recycling_info;
        }

        public SortingInfoBean getSorting_info() {
            return sorting_info;
        }

        public void setSorting_info(SortingInfoBean sorting_info) {
            this.sorting_info = sorting_info;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getEstimate_weight() {
            return estimate_weight;
        }

        public void setEstimate_weight(String estimate_weight) {
            this.estimate_weight = estimate_weight;
        }

        public String getWeight_amount() {
            return weight_amount;
        }

        public void setWeight_amount(String weight_amount) {
            this.weight_amount = weight_amount;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }


        public List<ScrapInfoBean> getScrap_info() {
            return scrap_info;
        }

        public void setScrap_info(List<ScrapInfoBean> scrap_info) {
            this.scrap_info = scrap_info;
        }


        /**
         * Contact and address text for the sorting side, filled only from the sorting_info key.
         */
        public static class SortingInfoBean {
            private String contacts;
            private String service_phone;
            private String address_sorting;

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getAddress_sorting() {
                return address_sorting;
            }

            public void setAddress_sorting(String address_sorting) {
                this.address_sorting = address_sorting;
            }
        }

        /**
         * Core order record; created_at and weight_time are ints while visiting_day is a long, and
         * no unit or format is applied here.
         */
        public static class OrderInfoBean {

            private int id;
            private int created_at;
            private String serial;
            private String comment;
            /**
             * Raw status code with no constants or checks in this class, so any value the server
             * sends is stored unchanged.
             */
            private int status;
            /**
             * Same key name as RecyclingInfoBean.visiting_day, but that field is a String, so the
             * two values cannot be assigned to each other without a conversion.
             */
            private long visiting_day;
            private int weight_time;
            private String dispatch_name;
            private String dispatch_phone;
            private String car_info;
            private String finance_name;
            private String finance_phone;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCreated_at() {
                return created_at;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public String getSerial() {
                return serial;
            }

            public void setSerial(String serial) {
                this.serial = serial;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }


            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getVisiting_day() {
                return visiting_day;
            }

            public void setVisiting_day(long visiting_day) {
                this.visiting_day = visiting_day;
            }

            public int getWeight_time() {
                return weight_time;
            }

            public void setWeight_time(int weight_time) {
                this.weight_time = weight_time;
            }

            public String getDispatch_name() {
                return dispatch_name;
            }

            public void setDispatch_name(String dispatch_name) {
                this.dispatch_name = dispatch_name;
            }

            public String getDispatch_phone() {
                return dispatch_phone;
            }

            public void setDispatch_phone(String dispatch_phone) {
                this.dispatch_phone = dispatch_phone;
            }

            public String getCar_info() {
                return car_info;
            }

            public void setCar_info(String car_info) {
                this.car_info = car_info;
            }

            public String getFinance_name() {
                return finance_name;
            }

            public void setFinance_name(String finance_name) {
                this.finance_name = finance_name;
            }

            public String getFinance_phone() {
                return finance_phone;
            }

            public void setFinance_phone(String finance_phone) {
                this.finance_phone = finance_phone;
            }
        }

        /**
         * One entry per scrap category in scrap_info; category_id is 0 if the key is missing.
         */
        public static class ScrapInfoBean {

            private int category_id;
            private String category_name;
            /**
             * weight, center_weight and price are all strings, so any arithmetic on them needs
             * parsing first.
             */
            private String weight;
            private String center_weight;
            private String price;
            private String icon;
            /**
             * Unlike its siblings this name is camelCase, so Gson fills it only if the JSON has
             * exactly the key inputWeight; otherwise it stays null until setInputWeight is called.
             */
            private String inputWeight;

            public String getInputWeight() {
                return inputWeight;
            }

            public void setInputWeight(String inputWeight) {
                this.inputWeight = inputWeight;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getCenter_weight() {
                return center_weight;
            }

            public void setCenter_weight(String center_weight) {
                this.center_weight = center_weight;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }



        /**
         * Recycling-side contact, address and visit day, filled from the recycling_info key.
         */
        public static class RecyclingInfoBean {
            private String recycling_name;
            private String recycling_phone;
            /**
             * Held as a String here, while OrderInfoBean holds its visiting_day as a long.
             */
            private String visiting_day;
            private String address_recycling;

            public String getAddress_recycling() {
                return address_recycling;
            }

            public void setAddress_recycling(String address_recycling) {
                this.address_recycling = address_recycling;
            }

            public String getRecycling_name() {
                return recycling_name;
            }

            public void setRecycling_name(String recycling_name) {
                this.recycling_name = recycling_name;
            }

            public String getRecycling_phone() {
                return recycling_phone;
            }

            public void setRecycling_phone(String recycling_phone) {
                this.recycling_phone = recycling_phone;
            }

            public String getVisiting_day() {
                return visiting_day;
            }

            public void setVisiting_day(String visiting_day) {
                this.visiting_day = visiting_day;
            }
        }
    }
}
