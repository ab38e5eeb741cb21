/* Stand-in for Vault's Economy: the type alone, since the plugin only declares a field of it. */
package net.milkbowl.vault.economy;

public interface Economy {
}
