package se.pelviren.bonnier.model

/**
 * Age ratings as the content API sends them in parentalGuidance, from green (all ages) to purple
 * (adults only). Codes are compared ignoring case.
 */
enum class ContentRating(val value: String) {
    GREEN("green"),
    TURQUOISE("turquoise"),
    BLUE("blue"),
    ORANGE("orange"),
    RED("red"),
    PURPLE("purple"),
    UNRATED("unrated")
}
