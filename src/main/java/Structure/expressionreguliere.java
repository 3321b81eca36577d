/*
 * Returns the text of the first match of regex exp in chaine, or an empty string; both methods
 * compile the pattern anew on each call.
 */
package Structure;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class expressionreguliere {

	private Pattern pattern;
	private Matcher match;

	public String base(String chaine, String exp){
		// exp is a regex, so a dot matches any character.
		pattern = Pattern.compile(exp);
		match = pattern.matcher(chaine);  
		if(match.find()){
			return chaine.substring(match.start() , match.end());
		}else{
			return "";
		}
		
	}
	public String extention(String chaine,String exp){

		pattern = Pattern.compile(exp);
		match = pattern.matcher(chaine);  
		if(match.find()){
			return chaine.substring(match.start() , match.end());
		}else{
			return "";
		}
	
	}
	
}
