/*
 * Sends one player's report to a Discord webhook whose URL comes from the plugin config, then
 * alerts every online operator in game. The Discord message names the reporter and gives the
 * target's name, UUID and reason. The in-game alert uses the configured "Messages.ReportAlert"
 * text.
 */
package cf.lunacc.reportex;

import com.mrpowergamerbr.temmiewebhook.DiscordMessage;
import com.mrpowergamerbr.temmiewebhook.TemmieWebhook;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Report {
  /**
   * Both static fields are read once when the class loads, so the plugin instance and its config
   * must already be available by then.
   */
  private static final String DiscordWebhook = (String) ReportEx.getInstance().getConfig().get("DiscordWebhook");
  private static final FileConfiguration config = ReportEx.getInstance().getConfig();

  public static void send(Player target, String reason, Player reporter) {
    TemmieWebhook temmie = new TemmieWebhook(DiscordWebhook);
    // The embed image is a head picture fetched from minotar by the target's name.
    DiscordMessage dm = new DiscordMessage("ReportEx | Reported by "+reporter.getName(), "Target: `"+target.getName()+"`\nUUID: `"+target.getUniqueId()+"`\nReason: `"+reason+"`", "https://minotar.net/helm/"+target.getName()+"/100.png");
    temmie.sendMessage(dm);
    for (Player p : Bukkit.getOnlinePlayers()) {
      if (p.isOp()) {
        // The <player> and <reason> placeholders are filled in before '&' colour codes are
        // translated.
        p.sendMessage(ChatColor.GREEN +"[Report] "+ ChatColor.translateAlternateColorCodes('&', config.getString("Messages.ReportAlert").replace("<player>", target.getName()).replace("<reason>", reason)));
      }
    }
  }
}
