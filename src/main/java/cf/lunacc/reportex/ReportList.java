/*
 * Keeps pending reports in a static map from target player name to reason and shows them as paper
 * items in a 54-slot menu. Clicks in that menu are cancelled, and a left click removes the clicked
 * entry. Each item's display name is the target name, and the click handler reads that name back
 * to find the map key to remove.
 */
package cf.lunacc.reportex;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportList implements Listener {

  /**
   * Shared by all calls. A second report on the same name replaces the earlier reason.
   */
  private static HashMap<String, String> ReportList = new HashMap<String, String>();

  public static void addReportList(Player target, String Reason) {
    ReportList.put(target.getName(), Reason);
  }

  public static HashMap getReportList() {
    return ReportList;
  }

  public static void ShowReportList(Player player) {
    // The handler below recognises this menu by the "Report List" in its title.
    Inventory inv = Bukkit.createInventory(null, 6  *9, ChatColor.AQUA +"Report List | Total: "+ReportList.size());
    for (String target : ReportList.keySet()) {
      inv.addItem(createGuiItem(Material.PAPER, target, ChatColor.DARK_AQUA+"Reason: "+ ChatColor.GRAY+ReportList.get(target)));
    }
    player.openInventory(inv);
  }

  protected static ItemStack createGuiItem(final Material material, final String name, final String... lore) {
    final ItemStack item = new ItemStack(material, 1);
    final ItemMeta meta = item.getItemMeta();

    // Set the name of the item
    meta.setDisplayName(name);

    // Set the lore of the item
    meta.setLore(Arrays.asList(lore));

    item.setItemMeta(meta);

    return item;
  }

  @EventHandler
  public void onInventoryClick(final InventoryClickEvent e) {
    // Any inventory whose title contains this text is treated as the report menu.
    if(!e.getInventory().getName().contains("Report List")) return;
    Player player = (Player) e.getWhoClicked();
    // A left click on an entry removes that report and reopens the list
    if (e.getClick().equals(ClickType.LEFT)) {
      e.setCancelled(true);
      ItemStack clickedItem = e.getCurrentItem();
      if (clickedItem == null || !clickedItem.hasItemMeta()) return;
      String target = clickedItem.getItemMeta().getDisplayName();
      // This removal works only because the display name set in ShowReportList is exactly the map
      // key.
      ReportList.remove(target);
      player.sendMessage(ChatColor.GREEN+"[Success] "+ChatColor.WHITE+"Removed the report.");
      player.closeInventory();
      // Reopening rebuilds the menu from the map, so the list and its total no longer show the
      // removed report.
      ShowReportList(player);
    } else {
      // Other click types are also cancelled, so items cannot be moved out of the menu.
      e.setCancelled(true);
    }
  }

}
