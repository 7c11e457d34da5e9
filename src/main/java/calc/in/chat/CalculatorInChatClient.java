/*
 * Registers a client-side initializer whose startup hook is empty, so no client setup runs here.
 */
package calc.in.chat;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CalculatorInChatClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
