package com.dorsalor.sortingcenterdriver.bean;

/**
 * Version server answer: version is the newest version code, patch the download address of its package.
 */
public class GetVersionBean extends BaseBean {

    private String version;
    private String patch;

    public String getVersion() {
        return version;
    }

    public String getPatch() {
        return patch;
    }
}
