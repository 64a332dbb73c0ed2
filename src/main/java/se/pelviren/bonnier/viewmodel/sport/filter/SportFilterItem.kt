/*
 * Empty marker interface that SportFilterTitle implements, so it can serve as a shared item type.
 */
package se.pelviren.bonnier.viewmodel.sport.filter

interface SportFilterItem
