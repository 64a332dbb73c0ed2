/*
 * Carries one command as a metadata entry. It is a MEDIA command by default, a TIMELINE_EVENT
 * wrapping ad progress, or a command restored from a parcel.
 */
package se.b17g.player.ads.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import se.b17g.player.ads.AdBreak;
import se.b17g.player.adstate.AdProgress;
import se.b17g.player.util.DebugLog;

public class CoreCommand extends BaseCommand {
  private static final String  TAG = CoreCommand.class.getName();
  public AdBreak               adBreak;
  public CommandType type = CommandType.UNKNOWN;
  public AdProgress            progress;
  private String               requestId;
  private String               source;
  /**
   * The parcel round trip covers only requestId, source and the type ordinal, read back in the
   * order writeToParcel writes them, so adBreak and progress come back null.
   */
  public static final Parcelable.Creator<CoreCommand> CREATOR = (Parcelable.Creator) new Parcelable.Creator<Object>() {
    public Object[] newArray(final int size) {
      return new CoreCommand[size];
    }

    public Object createFromParcel(final Parcel parcel) {
      return new CoreCommand(parcel, (byte)0);
    }
  };
  
  public CoreCommand() {
    this.adBreak = null;
    type = CommandType.MEDIA;
  }

  public boolean isType(final CommandType commandType) {
    return this.type.equals(commandType);
  }
  
  public CoreCommand(
    AdProgress progress
  ) {

    this.progress = progress;
    this.type = CommandType.TIMELINE_EVENT;
  }
  
  /**
   * The byte parameter only selects this constructor for CREATOR, and its value is ignored.
   */
  CoreCommand(Parcel parcel, byte marker) {
    this(parcel);
  }
  
  private CoreCommand(Parcel parcel) {
    super();
    DebugLog.debug(TAG);
    this.requestId = parcel.readString();
    this.source = parcel.readString();
    // The ordinal indexes CommandType.values(), so a value outside 0 to 5 throws
    // ArrayIndexOutOfBoundsException.
    this.type = CommandType.values()[parcel.readInt()];
    
  }
  
  public void writeToParcel(Parcel parcel, int flags) {
    DebugLog.debug(TAG);
    parcel.writeString(this.requestId);
    parcel.writeString(this.source);
    parcel.writeInt(this.type.ordinal());
    
  }
  
}
