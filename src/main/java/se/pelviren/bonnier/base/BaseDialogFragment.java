package se.pelviren.bonnier.base;

import android.support.v4.app.DialogFragment;

/**
 * <p>Base class for dialog fragments.</p>
 */
public class BaseDialogFragment extends DialogFragment {

}
