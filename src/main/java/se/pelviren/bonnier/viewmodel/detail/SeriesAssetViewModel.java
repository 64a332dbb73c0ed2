/*
 * Creates a series detail view model that fills itself from the given series only when a landscape
 * image is present on its target or on the series itself; otherwise every field stays unset.
 */
package se.pelviren.bonnier.viewmodel.detail;

import android.content.Context;
import android.text.TextUtils;

import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.model.content.SeriesAsset;

public final class SeriesAssetViewModel extends SeriesViewModel {

    public SeriesAssetViewModel(Context context, LoginTokenStore userInfo, SeriesAsset series) {
        super(context, userInfo);
        if (series.getTarget() != null && !TextUtils.isEmpty(series.getTarget().getLandscapeImage())) {
            update(series);
        } else if (!TextUtils.isEmpty(series.getLandscapeImage())) {
            update(series);
        }
    }

}
