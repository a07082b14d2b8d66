/*
 * Serializable row value for the recording list holding a recording, a folder, or both, each
 * possibly null, plus a selected flag. Equality and hashing cover all three fields, so two rows
 * for the same recording differ when only their selected flag differs.
 */
package app.recordings.adapter;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import recording.model.RecordingInfo;

public final class CheckableRecordingInfo implements Serializable {

	public final RecordingInfo recording;
	public final Folder folder;

	public final boolean selected;

	public CheckableRecordingInfo(RecordingInfo recording, Folder folder, boolean selected) {
		this.recording = recording;
		this.folder = folder;
		this.selected = selected;
	}

	public final boolean hasFolder() {
		return folder != null;
	}

	public final boolean hasRecording() {
		return recording != null;
	}

	@Override
	public boolean equals(Object o) {
		// Equal only when recording, folder and selected all match; a null field matches only
		// another null field.
		if (this != o) {
			if (o instanceof CheckableRecordingInfo) {
				CheckableRecordingInfo other = (CheckableRecordingInfo) o;
				if (!Intrinsics.areEqual(this.recording, other.recording) ||
						!Intrinsics.areEqual(this.folder, other.folder) ||
						this.selected != other.selected) {
					return false;
				}

				return true;
			}

			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		RecordingInfo recording = this.recording;
		// Computes ((recording * 31) + folder) * 31 + selected, with null as 0 and selected as 1;
		// a row with no recording, no folder and selected true hashes to 1.
		int result = (recording != null ? recording.hashCode() : 0) * 31;
		Folder folder = this.folder;
		result = (result + (folder != null ? folder.hashCode() : 0)) * 31;
		boolean selected = this.selected;
		return result + (selected ? 1 : 0);
	}

	@Override
	public String toString() {
		// The label reads recordingInfo although the field is recording.
		StringBuilder stringBuilder = new StringBuilder("CheckableRecordingInfo(recordingInfo=")
				.append(this.recording)
				.append(", folder=")

				.append(folder)
				.append(", selected=")
				.append(selected)
				.append(')');

		return stringBuilder.toString();
	}
}
