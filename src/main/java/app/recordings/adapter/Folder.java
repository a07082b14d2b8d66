package app.recordings.adapter;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable name and entry count of one track folder, compared and hashed by both fields.
 */
public final class Folder implements Serializable {

	public final String name;
	public final int itemCount;

	public Folder(String name, int itemCount) {
		this.name = name;
		this.itemCount = itemCount;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Folder) {
				Folder other = (Folder) o;
				// Two folders with the same name but different counts are not equal, so a changed
				// count counts as changed contents.
				if (!Intrinsics.areEqual(name, other.name) || itemCount != other.itemCount) return false;

				return true;
			}

			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		String name = this.name;
		// A null name counts as 0, so a folder with a null name and 3 entries hashes to 3.
		return (name != null ? name.hashCode() : 0) * 31 + itemCount;
	}

	@Override
	public String toString() {
		// The printed label is FolderInfo rather than Folder.
		StringBuilder stringBuilder
				= new StringBuilder("FolderInfo(name=")
				.append(name)
				.append(", itemCount=")
				.append(itemCount)
				.append(")");

		return stringBuilder.toString();
	}
}
