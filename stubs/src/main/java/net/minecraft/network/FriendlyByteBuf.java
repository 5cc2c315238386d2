// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer read back in the order it was written;
// NBT goes in the binary NBT format.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;

	public interface Reader<T> extends Function<FriendlyByteBuf, T> {
	}

	/**
	 * The first read copies what was written so far, so later writes are never read, unlike
	 * Minecraft's buffer, where reads follow writes in one buffer.
	 */
	private DataInputStream in() {
		if (in == null)
			in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		return in;
	}

	public FriendlyByteBuf writeInt(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public int readInt() {
		try {
			return in().readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf writeNbt(@Nullable CompoundTag tag) {
		try {
			out.writeBoolean(tag != null);
			if (tag != null)
				tag.write(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	@Nullable
	public CompoundTag readNbt() {
		try {
			return in().readBoolean() ? (CompoundTag) Tag.readValue(in(), (byte) 10) : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
