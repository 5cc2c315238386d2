// Stand-in for Minecraft's EquipmentSlot: armor indices 0 to 3 are feet, legs, chest, head.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.ARMOR, 0), LEGS(Type.ARMOR, 1), CHEST(Type.ARMOR, 2), HEAD(Type.ARMOR, 3);

	public enum Type {
		HAND, ARMOR
	}

	private final Type type;
	private final int index;

	EquipmentSlot(Type type, int index) {
		this.type = type;
		this.index = index;
	}

	public Type getType() {
		return type;
	}

	public int getIndex() {
		return index;
	}

	public static EquipmentSlot byTypeAndIndex(Type type, int index) {
		for (EquipmentSlot slot : values()) {
			if (slot.type == type && slot.index == index)
				return slot;
		}
		throw new IllegalArgumentException("Invalid slot '" + type + "': " + index);
	}

	public static EquipmentSlot m_20744_(Type type, int index) {
		return byTypeAndIndex(type, index);
	}
}
