/*
 * Maps the user center answer: data holds avatar, phone and name as strings and status as an int.
 * status is the only field with a setter, so the client can change it locally.
 */
package com.dorsalor.sortingcenterdriver.bean;

public class UserCenterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private int status;
        private String phone;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }
}
