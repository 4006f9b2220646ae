/*
 * Volley request that GETs an audio URL built by ImageUrls and writes the body to a local file in
 * parseNetworkResponse, which Volley runs off the main thread. deliverResponse then passes that
 * file to the listener.
 */
package com.teltalor.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads a chat audio file, named by its file name or its full URL, into the audio cache
 * folder, and hands the local file to the listener.
 */
public class FileRequest extends com.android.volley.Request<File> {
    private final Response.Listener<File> listener;
    private final File file;

    public FileRequest(String fileName, Response.Listener<File> listener, Response.ErrorListener errorListener) {
        super(Method.GET, ImageUrls.getImageUrl(ImageType.TYPE_AUDIO, fileName, false), errorListener);
        this.listener = listener;
        // The local name is the text after the last '/', so "a/b/c.m4a" is saved as "c.m4a"; a
        // name with no '/' gives -1 + 1 = 0 and is kept whole.
        this.file = ImageUrls.getImageFile(ImageType.TYPE_AUDIO, fileName.substring(fileName.lastIndexOf('/') + 1));
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(response.data);
            } finally {
                out.close();
            }
            // A null cache entry keeps Volley from caching the response. A failed write reaches
            // the error listener as a ParseError, and an existing file is overwritten.
            return Response.success(file, null);
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(File response) {
        listener.onResponse(response);
    }
}
