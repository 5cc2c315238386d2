// Stand-in for Minecraft's ListTag: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte getId() {
		return 9;
	}

	public CompoundTag getCompound(int index) {
		// An index out of range throws here, unlike Minecraft, which gives an empty tag.
		return get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		forEach(t -> copy.add(t.copy()));
		return copy;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(isEmpty() ? 0 : get(0).getId());
		out.writeInt(size());
		for (Tag t : this)
			t.write(out);
	}

	static ListTag read(DataInput in) throws IOException {
		byte id = in.readByte();
		ListTag list = new ListTag();
		for (int n = in.readInt(); n > 0; n--)
			list.add((Tag) Tag.readValue(in, id));
		return list;
	}
}
