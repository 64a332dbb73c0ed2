package se.pelviren.bonnier.base;

/**
 * Extension of TitleStyleProvider for themed title styles.
 *
 */

public interface ThemedTitleStyleProvider extends TitleStyleProvider {

}
