// Stands in for Fabric Loader launching Minecraft.
package net.fabricmc.loader;

import calc.in.chat.CalculatorInChatClient;
import java.io.*;
import java.lang.invoke.MethodHandles;
import java.util.*;
import net.minecraft.class_2561;
import net.minecraft.class_634;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider {
	/**
	 * Unlike Fabric Loader's Knot, which starts the game, this main only applies the mod's Mixin
	 * configuration to class_634, runs the client initializer, and passes each line of standard
	 * input to that handler's method_45729.
	 */
	public static void main(String[] args) throws Exception {
		System.setProperty("mixin.service", Knot.class.getName());
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Mixins.addConfiguration("calc-in-chat.mixins.json");
		Knot service = (Knot) MixinService.getService();
		String name = "net.minecraft.class_634";
		byte[] bytes = service.getInternal(IMixinTransformerFactory.class).createTransformer()
				.transformClassBytes(name, name, bytes(name));
		MethodHandles.privateLookupIn(class_2561.class, MethodHandles.lookup()).defineClass(bytes);
		new CalculatorInChatClient().onInitializeClient();
		class_634 handler = new class_634();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) handler.method_45729(in.nextLine());
	}

	static byte[] bytes(String name) throws IOException {
		try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		}
	}

	public MixinEnvironment.Phase getInitialPhase() {
		return MixinEnvironment.Phase.DEFAULT;
	}

	public String getName() {
		return "Knot";
	}

	public boolean isValid() {
		return true;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public InputStream getResourceAsStream(String name) {
		return Knot.class.getClassLoader().getResourceAsStream(name);
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	public ClassNode getClassNode(String name) throws IOException {
		return getClassNode(name, true, 0);
	}

	public ClassNode getClassNode(String name, boolean transform) throws IOException {
		return getClassNode(name, transform, 0);
	}

	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, flags);
		return node;
	}

	public IClassProvider getClassProvider() {
		return null;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}
}
