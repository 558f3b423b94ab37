// Stand-in for the OkGo library's Progress: how far a download has got.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes read / content length, 0 to 1. */
    public float fraction;
}
