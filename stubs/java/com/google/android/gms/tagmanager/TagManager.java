// Stand-in for Google Tag Manager's TagManager (Tag Manager is not served). No saved or downloaded
// container exists here, so a load always gives the default container from the raw resource.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TagManager {

    private static TagManager sInstance;

    private final Context mContext;
    private final DataLayer mDataLayer = new DataLayer();

    private TagManager(Context context) {
        mContext = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            sInstance = new TagManager(appContext != null ? appContext : context);
        }
        return sInstance;
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    /**
     * The result is already set when this returns; the library instead loads a saved or downloaded
     * container in the background and falls back to this default one.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        ContainerPendingResult result = new ContainerPendingResult();
        try {
            JSONObject definition = new JSONObject(readRaw(defaultContainerResourceId));
            result.setResult(new ContainerHolderImpl(new Container(containerId, definition), Status.RESULT_SUCCESS));
        } catch (IOException | JSONException | Resources.NotFoundException e) {
            result.setResult(new ContainerHolderImpl(null, new Status(Status.INTERNAL_ERROR, e.getMessage())));
        }
        return result;
    }

    private String readRaw(int resourceId) throws IOException {
        try (InputStream in = mContext.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static final class ContainerPendingResult extends BasePendingResult<ContainerHolder> {

        @Override
        protected ContainerHolder createFailedResult(Status status) {
            return new ContainerHolderImpl(null, status);
        }
    }
}
