/*
 * Defines what the recording-list presenter can ask of its view and the two value types it works
 * with. renderState takes a State that says whether edit mode is on, which folder is open and
 * whether creating a folder is offered. Args carries the folder name a presenter is created for
 * and implements Serializable. Both classes reject a null folder name in their constructors and
 * base equals, hashCode and toString on all their fields, so two instances with the same values
 * are interchangeable as keys or in comparisons.
 */
package app.recording.list;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import mvp.core.MvpView;

public interface RecordingListView extends MvpView {

  void renderState(State state);

  final class Args implements Serializable {
    public final String folderName;

    /**
     * A null name throws here, so every Args holds a non-null folder name.
     */
    public Args(String folderName) {
      if (folderName == null) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        throw null;
      } else {
        this.folderName = folderName;
      }
    }

    @Override
    public boolean equals(Object o) {
      // Same instance is equal at once; otherwise only another Args with the same folder name is
      // equal, so Args("A") equals a second Args("A").
      if (this != o) {
        if (o instanceof Args) {
          Args other = (Args) o;
          if (Intrinsics.areEqual(folderName, other.folderName)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String name = folderName;
      return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Args(folderName=" + folderName + ")";
    }
  }

  final class State {
    public final boolean editMode;
    public final String folderName;
    public final boolean createAvailable;

    /**
     * The constructor rejects a null folder name, so State instances can always read the name's
     * length.
     */
    public State(boolean editMode, String folderName, boolean createAvailable) {
      if (folderName == null) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        throw null;
      }
      this.editMode = editMode;
      this.folderName = folderName;
      this.createAvailable = createAvailable;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof State) {
          State other = (State) o;
          // All three fields must match; State(true, "A", false) differs from State(false, "A",
          // false).
          if (editMode == other.editMode && Intrinsics.areEqual(folderName, other.folderName)
              && createAvailable == other.createAvailable) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example State(false, "A", true): 0 * 31 = 0, then (0 + 65) * 31 = 2015 because
      // "A".hashCode() is 65, then 2015 + 1 = 2016.
      int result = (editMode ? 1 : 0) * 31;
      String name = folderName;
      result = (result + (name != null ? name.hashCode() : 0)) * 31;
      return result + (createAvailable ? 1 : 0);
    }

    @Override
    public String toString() {
      return "State(editMode=" + editMode + ", folderName=" + folderName
          + ", createAvailable=" + createAvailable + ")";
    }
  }
}
