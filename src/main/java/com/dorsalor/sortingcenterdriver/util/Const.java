/*
 * Shared constants. APK_DIR is computed once, when the interface is first initialized, from the
 * application's external downloads directory plus an apk folder.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.os.Environment;

import com.dorsalor.sortingcenterdriver.common.App;

import java.io.File;

/**
 * 类说明
 *
 * <p>这里存放的都是常量
 */

public interface Const {
    String LARGE_WASTE_LIST = "largeWasteList";

    String APK_DIR = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "apk";

}
