/*
 * Tracks ad progress cues against the playback time by wrapping each in an ActiveCue whose flag
 * flips as time crosses the cue's position. getActiveCue advances every flag and reports a cue
 * that has just become active. getTimeUntilNextCue reads the same flags to find the nearest cue
 * still ahead. hasAdBreak is set when any cue, from the constructor or from addAdBreak, has state
 * 8.
 */
package se.b17g.player.util;

import java.util.ArrayList;
import java.util.List;

import se.b17g.player.adstate.AdProgress;

public final class CueTracker {
    private final List<ActiveCue> cues = new ArrayList<ActiveCue>();

    public boolean hasAdBreak = false;

    public boolean hasCues() {
        return cues.size() > 0;
    }

    public CueTracker(List<AdProgress> cues) {
        this.cues.clear();

        if (cues != null) {
            for (AdProgress c : cues) {
                this.cues.add(new ActiveCue(c));

                // state 8 marks an ad break
                if (c.getState() == 8) {
                    hasAdBreak = true;
                }
            }
        }
    }

    /**
     * Appends a synthetic cue at the given position that has state 8 and reports itself as
     * playing, so it is tracked like any other ad break.
     */
    public void addAdBreak(final long position) {
        final AdProgress p = new AdProgress() {
            @Override
            public long getPosition() {
                return position;
            }

            @Override
            public int getState() {
                return 8;
            }

            @Override
            public boolean isPlaying() {
                return true;
            }
        };

        this.hasAdBreak = true;
        cues.add(new ActiveCue(p));
    }

    /**
     * Every cue is updated, even after a match, so that all flags stay in step, and the last cue
     * in list order that turned active on this call wins. With cues at 10 and 20, a first call at
     * 25 returns the cue at 20, and a second call at 25 returns null because nothing changed.
     */
    public AdProgress getActiveCue(long time) {
        AdProgress ret = null;

        for (ActiveCue c : cues) {
            boolean hasChanged = c.update(time);

            if (hasChanged && c.active) {
                ret = c.cue;
            }
        }

        return ret;
    }

    /**
     * Returns the smallest distance to an inactive cue strictly after time, or -1 if there is
     * none; at time 12 with cues at 20 and 30, the result is 8.
     */
    public long getTimeUntilNextCue(long time) {
        long ttl = -1;

        for (ActiveCue c : cues) {
            long diff;

            // find a cue that has not happened
            if (!c.active && c.cue.getPosition() > time) {
                diff = c.cue.getPosition() - time;

                // find the smallest diff
                if (ttl == -1 || diff < ttl) {
                    ttl = diff;
                }
            }
        }

        return ttl;
    }

    final class ActiveCue {
        final AdProgress cue;
        boolean active = false;

        public ActiveCue(AdProgress cue) {
            this.cue = cue;
            this.active = false;
        }

        /**
         * Returns true only when the flag flips, and a null cue never changes. Moving back before
         * the position clears the flag, so the cue can fire again after a seek backwards.
         */
        public boolean update(long time) {
            boolean hasChanged = false;

            if (cue != null) {
                // not yet
                if (time < cue.getPosition() && active) {
                    // clear
                    active = false;
                    hasChanged = true;
                }

                // we have "reached" it
                if (time >= cue.getPosition() && !active) {
                    active = true;
                    hasChanged = true;
                }
            }

            return hasChanged;
        }
    }
};
