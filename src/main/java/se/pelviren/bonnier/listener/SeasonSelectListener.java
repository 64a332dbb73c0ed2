/*
 * A callback that reports the index of the selected season.
 */
package se.pelviren.bonnier.listener;

public interface SeasonSelectListener {

    void onSeasonSelected(int seasonIndex);

}
