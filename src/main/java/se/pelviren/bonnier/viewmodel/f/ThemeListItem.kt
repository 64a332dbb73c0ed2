/*
 * Pairs an untyped payload with a TITLE or ITEM view type.
 */
package se.pelviren.bonnier.viewmodel.f

data class ThemeListItem(val data: Any? = null, val themeItemViewType: ThemeItemViewType? = null) {
    enum class ThemeItemViewType {
        TITLE, ITEM
    }
}
