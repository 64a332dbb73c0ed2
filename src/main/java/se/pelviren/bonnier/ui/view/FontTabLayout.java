package se.pelviren.bonnier.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.pelviren.bonnier.R;

/**
 * A TabLayout whose tab labels use the app's font (Roboto Medium) instead of the system font.
 * Tabs added later, for example by setupWithViewPager, get the font as they are added.
 */
public class FontTabLayout extends TabLayout {

    private final Typeface mTypeface;

    public FontTabLayout(Context context) {
        this(context, null);
    }

    public FontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTypeface = ResourcesCompat.getFont(context, R.font.roboto_medium);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyTypeface(tab.view);
    }

    /**
     * Sets the font on every label inside the tab's view, however deep it sits.
     */
    private void applyTypeface(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(mTypeface);
        } else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i));
            }
        }
    }
}
