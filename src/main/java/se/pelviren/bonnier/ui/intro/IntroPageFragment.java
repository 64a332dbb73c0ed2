package se.pelviren.bonnier.ui.intro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import se.pelviren.bonnier.R;

/**
 * One page of an introduction: an image, a title and a text. The setters are called before the
 * page is shown; the values are kept in the arguments so that a recreated page shows them too.
 */
public class IntroPageFragment extends Fragment {

    private static final String ARG_TITLE = "intro_page_title";
    private static final String ARG_TEXT = "intro_page_text";
    private static final String ARG_IMAGE = "intro_page_image";

    public static IntroPageFragment newInstance() {
        final IntroPageFragment fragment = new IntroPageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setTitle(String title) {
        getArguments().putString(ARG_TITLE, title);
    }

    public void setText(String text) {
        getArguments().putString(ARG_TEXT, text);
    }

    public void setImage(Bitmap image) {
        getArguments().putParcelable(ARG_IMAGE, image);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_intro_page, container, false);
        final Bundle args = getArguments();
        ((TextView) root.findViewById(R.id.intro_page_title)).setText(args.getString(ARG_TITLE));
        ((TextView) root.findViewById(R.id.intro_page_text)).setText(args.getString(ARG_TEXT));
        ((ImageView) root.findViewById(R.id.intro_page_image)).setImageBitmap(args.<Bitmap>getParcelable(ARG_IMAGE));
        return root;
    }
}
