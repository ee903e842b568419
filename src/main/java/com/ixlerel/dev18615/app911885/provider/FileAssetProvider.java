/*
 * Provider that serves bundled assets by overriding openAssetFile and inherits the rest from
 * FileProviderWrapper.
 */
package com.ixlerel.dev18615.app911885.provider;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.ixlerel.dev18615.app911885.FileProviderWrapper;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Shares the app's bundled assets with other apps, read only, as
 * content://com.ixlerel.dev18615.app911885.provider.FileAssetProvider/&lt;asset path&gt;.
 */
public class FileAssetProvider extends FileProviderWrapper {

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // substring(1) drops the URI path's leading slash because asset paths are relative:
            // /photos/a.jpg opens photos/a.jpg. openFd works only for assets stored uncompressed
            // in the package.
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            // The IOException becomes the FileNotFoundException the signature allows, carrying the
            // URI.
            throw new FileNotFoundException(uri.toString());
        }
    }
}
