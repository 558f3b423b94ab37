/*
 * An empty FileProvider subclass, giving a separate class that can be registered as its own
 * provider.
 */
package com.dorsalor.sortingcenterdriver.util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
