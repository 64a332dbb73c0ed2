/*
 * Base for metadata entries, with no special parcel contents and a fixed string form.
 */
package se.b17g.player.ads.metadata;

import com.google.android.exoplayer2.metadata.Metadata;

public abstract class BaseCommand implements Metadata.Entry {
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "BaseCommand";
  }
}
