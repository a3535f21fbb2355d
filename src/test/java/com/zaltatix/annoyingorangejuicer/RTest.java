/*
 * Checks the generated R class against the packaged resources: it runs aapt on target/res.apk,
 * maps each dumped id to "type/name", then asserts that every int constant in R's nested classes
 * resolves to its own type and field name.
 */
package com.zaltatix.annoyingorangejuicer;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
	@Test
	public void eachIdNamesItsBuiltResource() throws Exception {
		var dump = new ProcessBuilder("aapt", "dump", "resources", "target/res.apk").start();
		var line = Pattern.compile("resource (0x\\w+) [\\w.]+:(\\w+)/([\\w.]+):").matcher(new String(dump.getInputStream().readAllBytes()));
		var built = new HashMap<Integer, String>();
		while (line.find())
			built.put(Integer.decode(line.group(1)), line.group(2) + "/" + line.group(3).replace('.', '_'));
		// Styleable int fields hold attribute indexes rather than resource ids, so they are
		// skipped.
		for (var type : R.class.getClasses())
			for (var id : type.getFields())
				if (id.getType() == int.class && type != R.styleable.class)
					assertEquals(type.getSimpleName() + "/" + id.getName(), built.get(id.getInt(null)));
	}
}
