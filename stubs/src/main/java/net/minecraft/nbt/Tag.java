// Stand-in for Minecraft's NBT Tag: a compound or a list, written in the binary NBT format.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte getId();

	Tag copy();

	void write(DataOutput out) throws IOException;

	static byte idOf(Object value) {
		if (value instanceof Tag tag)
			return tag.getId();
		return value instanceof Byte ? 1 : value instanceof Short ? 2 : value instanceof Integer ? 3 : (byte) 8;
	}

	static void writeValue(DataOutput out, Object value) throws IOException {
		if (value instanceof Tag tag)
			tag.write(out);
		else if (value instanceof Byte b)
			out.writeByte(b);
		else if (value instanceof Short s)
			out.writeShort(s);
		else if (value instanceof Integer i)
			out.writeInt(i);
		else
			out.writeUTF((String) value);
	}

	static Object readValue(DataInput in, byte id) throws IOException {
		// Only these six ids are read here, unlike Minecraft, which also reads longs, floats,
		// doubles and the array types.
		return switch (id) {
			case 1 -> in.readByte();
			case 2 -> in.readShort();
			case 3 -> in.readInt();
			case 8 -> in.readUTF();
			case 9 -> ListTag.read(in);
			case 10 -> CompoundTag.read(in);
			default -> throw new IOException("Unknown NBT type " + id);
		};
	}

	static String show(Object value) {
		return value instanceof String s ? "\"" + s + "\"" : value instanceof Byte b ? b + "b" : value instanceof Short s ? s + "s" : String.valueOf(value);
	}
}
