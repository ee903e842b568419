/*
 * Abstract ContentProvider base whose only state is a per-thread Boolean flag.
 */
package com.ixlerel.dev18615.app911885;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider
{    
    private final ThreadLocal<Boolean> transactionFlag = new ThreadLocal<Boolean>();
}
