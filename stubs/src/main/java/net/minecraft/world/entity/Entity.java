// Stand-in for Minecraft's Entity, with Forge's persistent data and NeoForge's attachments.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private static int nextId;
	/**
	 * Counted with a plain static int here, unlike Minecraft's atomic counter.
	 */
	private int id = ++nextId;
	private Level level;
	private final UUID uuid;
	private final Component name;
	private CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
	private double x, y, z;
	private float xRot, yRot;
	private boolean shiftKeyDown;

	protected Entity(Level level, UUID uuid, Component name) {
		this.level = level;
		this.uuid = uuid;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Level level() {
		return level;
	}

	public Level m_9236_() {
		return level();
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public MinecraftServer m_20194_() {
		return getServer();
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public Vec3 m_20182_() {
		return position();
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double m_20185_() {
		return getX();
	}

	public double getY() {
		return y;
	}

	public double m_20186_() {
		return getY();
	}

	public double getZ() {
		return z;
	}

	public double m_20189_() {
		return getZ();
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public Vec2 m_20155_() {
		return getRotationVector();
	}

	public Component getName() {
		return name;
	}

	public Component m_7755_() {
		return getName();
	}

	public Component getDisplayName() {
		// Gives the bare name here, unlike Minecraft, which adds team formatting and a hover
		// event.
		return getName();
	}

	public Component m_5446_() {
		return getDisplayName();
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public String m_20149_() {
		return getStringUUID();
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public boolean m_6144_() {
		return isShiftKeyDown();
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> t.createDefault());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> void setData(AttachmentType<T> type, T data) {
		attachments.put(type, data);
	}

	public <T> void setData(Supplier<AttachmentType<T>> type, T data) {
		setData(type.get(), data);
	}

	/**
	 * Does nothing here, unlike Minecraft, where it runs the entity's base tick.
	 */
	public void tick() {
	}

	/** Writes the entity's persistent data and its serializable attachments. */
	public CompoundTag saveWithoutId(CompoundTag out) {
		// Writes only persistent data and attachments here, unlike Minecraft, which also saves
		// position, rotation, UUID and the other entity fields.
		out.put("ForgeData", persistentData.copy());
		CompoundTag saved = new CompoundTag();
		attachments.forEach((type, data) -> {
			if (type.isSerializable())
				saved.put(String.valueOf(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type)), ((INBTSerializable<?>) data).serializeNBT());
		});
		out.put("neoforge:attachments", saved);
		return out;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void load(CompoundTag in) {
		persistentData = in.getCompound("ForgeData").copy();
		CompoundTag saved = in.getCompound("neoforge:attachments");
		for (String key : saved.getAllKeys()) {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(new ResourceLocation(key));
			if (type != null)
				((INBTSerializable) getData(type)).deserializeNBT(saved.getCompound(key));
		}
	}
}
