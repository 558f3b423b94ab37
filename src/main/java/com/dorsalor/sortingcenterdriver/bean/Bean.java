/*
 * Maps the car list answer: data wraps a list of cars, each with server fields that have getters
 * only, plus two booleans that the screen can change through setters. Nothing here fills data or
 * list, so both stay null unless the answer supplies them.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

/**
 * Car list answer. status (delete mode) and selected are local flags that the server never sends.
 */
public class Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One car: id is numeric, while number, type and length arrive as strings and are kept as
         * given, with no parsing.
         */
        public static class ListBean {

            private int id;
            private String car_number;
            private String car_type;
            private String car_length;
            private boolean status;
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCar_length() {
                return car_length;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
