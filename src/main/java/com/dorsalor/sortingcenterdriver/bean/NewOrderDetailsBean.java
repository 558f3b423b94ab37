/*
 * Reuses the order, sorting and recycling parts from OrderDetailBean, so both detail answers parse
 * those parts into the same types. On top of these it adds estimate_weight as a string and a
 * waste_total_info block, whose total_waste list gives one entry per category.
 */
package com.dorsalor.sortingcenterdriver.bean;

import java.util.List;

/**
 * Order detail answer of the second form: the order, its addresses and the waste totals by category.
 */
public class NewOrderDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These three types are nested in OrderDetailBean.DataBean, so changing them there also
         * changes the shape of this answer.
         */
        private OrderDetailBean.DataBean.OrderInfoBean order_info;
        private OrderDetailBean.DataBean.SortingInfoBean sorting_info;
        private OrderDetailBean.DataBean.RecyclingInfoBean recycling_info;
        private String estimate_weight;
        private WasteTotalInfoBean waste_total_info;

        public OrderDetailBean.DataBean.OrderInfoBean getOrder_info() {
            return order_info;
        }

        public OrderDetailBean.DataBean.SortingInfoBean getSorting_info() {
            return sorting_info;
        }

        public OrderDetailBean.DataBean.RecyclingInfoBean getRecycling_info() {
            return recycling_info;
        }

        public String getEstimate_weight() {
            return estimate_weight;
        }

        public WasteTotalInfoBean getWaste_total_info() {
            return waste_total_info;
        }

        public static class WasteTotalInfoBean {

            private List<TotalWasteBean> total_waste;

            public List<TotalWasteBean> getTotal_waste() {
                return total_waste;
            }

            /**
             * One category total: icon, category_name and weight are all strings, so the weight
             * needs parsing before any sum.
             */
            public static class TotalWasteBean {

                private String icon;
                private String category_name;
                private String weight;

                public String getIcon() {
                    return icon;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public String getWeight() {
                    return weight;
                }
            }
        }
    }
}
