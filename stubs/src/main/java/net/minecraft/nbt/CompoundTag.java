// Stand-in for Minecraft's CompoundTag: a missing key reads as "", false, 0 or an empty tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public void m_128359_(String key, String value) {
		putString(key, value);
	}

	public String getString(String key) {
		return values.get(key) instanceof String s ? s : "";
	}

	public String m_128461_(String key) {
		return getString(key);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	/**
	 * True only for a stored byte here, unlike Minecraft, where any number counts, so a key
	 * written with putInt(key, 1) reads false here.
	 */
	public boolean getBoolean(String key) {
		return values.get(key) instanceof Byte b && b != 0;
	}

	public boolean m_128471_(String key) {
		return getBoolean(key);
	}

	public void putByte(String key, byte value) {
		values.put(key, value);
	}

	public void putShort(String key, short value) {
		values.put(key, value);
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public int getInt(String key) {
		return values.get(key) instanceof Number n ? n.intValue() : 0;
	}

	/**
	 * Returns the tag just stored, unlike Minecraft, which returns the tag the key held before, or
	 * null.
	 */
	public Tag put(String key, Tag value) {
		values.put(key, value);
		return value;
	}

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag getList(String key) {
		return values.get(key) instanceof ListTag l ? l : new ListTag();
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public Set<String> getAllKeys() {
		return values.keySet();
	}

	@Override
	public byte getId() {
		return 10;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
		return copy;
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : values.entrySet()) {
			out.writeByte(Tag.idOf(e.getValue()));
			out.writeUTF(e.getKey());
			Tag.writeValue(out, e.getValue());
		}
		out.writeByte(0);
	}

	static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (byte id = in.readByte(); id != 0; id = in.readByte()) {
			String key = in.readUTF();
			tag.values.put(key, Tag.readValue(in, id));
		}
		return tag;
	}

	@Override
	public String toString() {
		return values.entrySet().stream().map(e -> e.getKey() + ":" + Tag.show(e.getValue())).collect(Collectors.joining(",", "{", "}"));
	}
}
