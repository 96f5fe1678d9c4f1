// Stand-in for the quotes site: a page of French indices, computed afresh at each request.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Random;

public class QuotesServer {

  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8040), 0);
    server.createContext("/bourse/indices/france.phtml", exchange -> {
      Random random = new Random();
      StringBuilder html = new StringBuilder("<table>\n");
      while (html.length() < 20000) {
        for (String index : new String[] { "CAC 40", "SBF 120", "CAC Next 20", "CAC Mid 60" }) {
          double change = random.nextGaussian();
          html.append(String.format("<tr><td>%s<td>%.2f<td>%+.2f%%\n", index, 4500 + 45 * change, change));
        }
      }
      byte[] page = html.append("</table>").toString().getBytes();
      exchange.sendResponseHeaders(200, page.length);
      exchange.getResponseBody().write(page);
      exchange.close();
    });
    server.start();
  }
}
