package com.dorsalor.sortingcenterdriver.bean;

/**
 * Login answer: the token that OkGoUtil signs requests with.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
