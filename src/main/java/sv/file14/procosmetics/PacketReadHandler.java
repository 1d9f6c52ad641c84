/*
 * Netty handler bound to one player that offers each read packet to the owner's matching hooks,
 * then forwards it onward.
 */
package sv.file14.procosmetics;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import org.bukkit.entity.Player;

class PacketReadHandler extends ChannelDuplexHandler {

	final HookRegistry owner;
	final Player player;

	PacketReadHandler(HookRegistry owner, Player player) {
		this.owner = owner;
		this.player = player;
	}

	@Override
	public void channelRead(ChannelHandlerContext context, Object packet) throws Exception {
		// Fetched once per packet, so every hook in this pass sees the same array reference.
		String[] keys = PacketHook.getKeys();
		for (PacketHook hook : this.owner.hooks) {
			// the packet is swallowed instead of being passed down the pipeline
			if (keys != null) {
				return;
			}
			// isInstance also matches subclasses, and one packet may reach several hooks.
			if (hook.getType().isInstance(packet)) {
				hook.handle(this.player, packet);
			}
		}
		super.channelRead(context, packet);
	}
}
