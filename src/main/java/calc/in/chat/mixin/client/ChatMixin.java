/*
 * Intercepts outgoing chat messages on the client: a message beginning with "=" has its whitespace
 * stripped, is evaluated as arithmetic, and the result is passed to field_1724 as a text line
 * instead of being sent. evaluate splits the expression into '+'/'-' terms, and getSubTotal folds
 * each term's '*' and '/' left to right, so multiplication and division bind tighter than addition
 * and subtraction.
 */
package calc.in.chat.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ChatMixin {
	// Chat messages starting with "=" are evaluated locally and never sent to the server
	@Inject(method = "sendChatMessage", at = @At("HEAD"), cancellable = true)
	private void onSendMessage(String message, CallbackInfo ci) {
		// Returning here skips ci.cancel(), so other messages go through unchanged.
		if (!message.startsWith("=")) return;
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null) 
			try {
				String expr = message.substring(1).replaceAll("\\s+", "");
				double ans = evaluate(expr);
				// Whole results print without ".0": 6.0 prints as "6", while 2.5 stays "2.5".
				String outString = ans == (int)ans ? String.valueOf((int)ans) : String.valueOf(ans);
				client.field_1724.method_7353(class_2561.method_43470(expr + " = " + outString), false);
			} catch (NumberFormatException e) {
				// Non-numeric input such as "=2+x" makes Double.parseDouble throw, and "no" is
				// shown instead of a result.
				client.field_1724.method_7353(class_2561.method_43470("no"), false);
			}
		// This runs even when field_1724 is null, so an "=" message is dropped in either case.
		ci.cancel();
	}
	
	// Sums the '+'/'-' separated terms, each term evaluated left to right by getSubTotal
	@Unique
	private double evaluate(String expr) {
        double total = 0;
        char sign = '+';
        int index = 0;
        while (index < expr.length()) {
            // Without a leading sign, the first term counts as positive.
            if (expr.charAt(index) == '+' || expr.charAt(index) == '-') {
            	sign = expr.charAt(index);
            	index++;
            }

            int endIndex = index;
            // A '+' or '-' right after '*' or '/' stays inside the term as a number sign, so
            // "2*-3" is one term and parses -3.
            while (endIndex < expr.length() && (expr.charAt(endIndex) != '+' && expr.charAt(endIndex) != '-' || endIndex > 0 && (expr.charAt(endIndex - 1) == '*' || expr.charAt(endIndex - 1) == '/')))
                endIndex++;
            String part = expr.substring(index, endIndex);
            double curNum = getSubTotal(part);
            // For "8-2*3" the terms are 8 and 6, giving 8-6=2.
            total += (sign == '-' ? -curNum : curNum);
            index = endIndex;
        }

        return total;
	}
	
	@Unique
	private static double getSubTotal(String part) {
        double subTotal = 0;
        // The space means no operator has been seen yet, so the first number seeds subTotal.
        char subSign = ' ';
        int subIndex = 0;
        while (subIndex < part.length()) {
            char c = part.charAt(subIndex);
            if (c == '*' || c == '/') {
            	subSign = c;
            	subIndex++;
                continue;
            }

            int subEndIndex = subIndex;
            while (subEndIndex < part.length() && part.charAt(subEndIndex) != '*' && part.charAt(subEndIndex) != '/')
                subEndIndex++;
            double num = Double.parseDouble(part.substring(subIndex, subEndIndex));

            // For "8/2*3": 8, then 8/2=4, then 4*3=12.
            if (subSign == '*') 
                subTotal *= num;
            else if (subSign == '/') 
                subTotal /= num;
             else 
                subTotal = num;
            
            subIndex = subEndIndex;
        }

        return subTotal;
	}
}
