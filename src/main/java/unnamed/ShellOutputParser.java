/*
 * Runs one formatted shell command without root and scans its standard output line by line for
 * lines containing a marker.
 */
package unnamed;

import com.blankj.utilcode.util.ShellUtils;

import java.util.Scanner;

public class ShellOutputParser {

  public static String parseShellOutput() {
    StringDecoder.decode("");
    String result = ShellUtils.execCmd(
        String.format(StringDecoder.decode(""), StringDecoder.decode("")), false).successMsg;
    Scanner scanner = new Scanner(result);
    String value = null;
    while (scanner.hasNext()) {
      String line = scanner.nextLine();
      if (line == null) {
        break;
      }
      if (line.contains(StringDecoder.decode(""))) {
        // The first delimiter is searched from index 20; the value ends at the next second
        // delimiter. The last matching line wins, and with no match the result starts with "null".
        int start = line.indexOf(StringDecoder.decode(""), 20);
        value = line.substring(start + 1, line.indexOf(StringDecoder.decode(""), start));
      }
    }
    return value + StringDecoder.decode("");
  }
}
