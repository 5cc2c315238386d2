// Stand-in for Minecraft's ItemStack: an item, a count and an NBT tag; air or a count of 0 is
// empty.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final ItemStack f_41583_ = EMPTY;
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public Item m_41720_() {
		return getItem();
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void m_41764_(int count) {
		setCount(count);
	}

	@Nullable
	public CompoundTag getTag() {
		return tag;
	}

	public CompoundTag getOrCreateTag() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public CompoundTag m_41784_() {
		return getOrCreateTag();
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}

	public ItemStack m_41777_() {
		return copy();
	}

	public void setDamageValue(int damage) {
		getOrCreateTag().putInt("Damage", Math.max(0, damage));
	}

	public void m_41721_(int damage) {
		setDamageValue(damage);
	}

	/** Adds the enchantment to the tag's Enchantments list, as the game stores it. */
	public void enchant(Enchantment enchantment, int level) {
		getOrCreateTag();
		if (!tag.contains("Enchantments"))
			tag.put("Enchantments", new ListTag());
		CompoundTag entry = new CompoundTag();
		entry.putString("id", String.valueOf(BuiltInRegistries.ENCHANTMENT.getKey(enchantment)));
		entry.putShort("lvl", (short) level);
		tag.getList("Enchantments").add(entry);
	}

	public void m_41663_(Enchantment enchantment, int level) {
		enchant(enchantment, level);
	}

	public boolean is(TagKey<Item> key) {
		return key.members().contains(BuiltInRegistries.ITEM.getKey(getItem()));
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
		// No pop time is counted down here, and empty stacks are skipped; Minecraft's stack ticks
		// its pop time, then its item.
		if (!isEmpty())
			item.inventoryTick(this, level, entity, slot, selected);
	}

	public CompoundTag save(CompoundTag out) {
		out.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(getItem())));
		out.putByte("Count", (byte) getCount());
		if (tag != null)
			out.put("tag", tag.copy());
		return out;
	}

	public static ItemStack of(CompoundTag in) {
		// Nothing is caught here; Minecraft's of catches a RuntimeException while reading and
		// returns EMPTY.
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(in.getString("id"))), in.getInt("Count"));
		if (in.contains("tag"))
			stack.tag = in.getCompound("tag").copy();
		return stack.isEmpty() ? EMPTY : stack;
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : count + " " + item + (tag == null ? "" : " " + tag);
	}
}
