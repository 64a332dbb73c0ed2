/*
 * Text view that shows either info text or error text, switching to the color set for that kind
 * before setting the text.
 */
package se.pelviren.bonnier.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Custom text view class for the error text
 * The color of the text is set correctly based on its content
 */
public class ErrorTextView extends AppCompatTextView {

    private int mTextColor;
    private int mErrorColor;

    public ErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorTextView(Context context) {
        super(context);
    }

    public ErrorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call this before the setters. Until then both colors are 0 and the text keeps its current
     * color.
     */
    public void initTextColors(int textColor, int errorColor){
        this.mTextColor = textColor;
        this.mErrorColor = errorColor;
    }

    public void setInfoText(String text){
        // 0 means unset, so a fully transparent color cannot be chosen here.
        if(mTextColor != 0){
            setTextColor(mTextColor);
        }
        setText(text);
    }

    public void setErrorText(String text){
        if(mErrorColor != 0){
            setTextColor(mErrorColor);
        }
        setText(text);
    }
}
