// Runs inside Maven (gmavenplus, phase generate-sources) with `project`, `log` bound.
// 1. unpacks every AAR of the resolved dependency graph (target/aars/{main,test}/<g>.<a>/) and makes
//    the resolved artifact point at its classes.jar (+ libs/*.jar merged), now added to class paths;
// 2. rewrites AAR resources that aapt v1 cannot read (aapt2-only syntax);
// 3. builds a small "android" supplement package with the framework attrs/colors newer than API 29
//    (Debian's framework-res.apk), IDs taken from android-all's android.R$attr / R$color;
// 4. runs aapt: R.java for the app package + every AAR package, and the resources apk for Robolectric.
import groovy.ant.AntBuilder

def ant = new AntBuilder()
def build = new File(project.build.directory)
def aarsDir = new File(build, 'aars')
def props = project.properties
def appPackage = props['app.package']
def frameworkApk = props['framework.res.apk']
def rDir = new File(props['r.dir'])
def resourcesApk = new File(props['resources.apk'])
def basedir = project.basedir

// ---- 1. AARs: unpack, then turn each resolved .aar artifact into its classes jar on the class path
//         (an unknown type gets a handler with addedToClasspath=false; replace it). Must run before
//         any mojo that reads project.compileClasspathElements / testClasspathElements.
def onClassPath = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
onClassPath.addedToClasspath = true
onClassPath.extension = 'aar'
onClassPath.language = 'java'
def mainScopes = ['compile', 'runtime', 'provided', 'system'] as Set
def mainAars = []
int testCount = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def kind = a.scope in mainScopes ? 'main' : 'test'
    def dir = new File(aarsDir, "${kind}/${a.groupId}.${a.artifactId}")
    ant.unzip(src: a.file, dest: dir, overwrite: true)
    def jar = new File(dir, 'classes.jar')
    def libs = new File(dir, 'libs')
    if (libs.isDirectory() && libs.list().any { it.endsWith('.jar') }) {
        jar = new File(dir, 'classes-with-libs.jar')
        ant.jar(destfile: jar) {
            zipgroupfileset(dir: dir, includes: 'classes.jar,libs/*.jar')
        }
    }
    if (!jar.exists()) {  // resource-only AAR without classes.jar
        ant.jar(destfile: jar = new File(dir, 'empty.jar')) { }
    }
    a.file = jar
    a.artifactHandler = onClassPath
    if (kind == 'main') mainAars << dir else testCount++
}
log.info("AARs unpacked and put on the class path: main=${mainAars.size()} test=${testCount}")

// ---- 2. aapt1-compatible copies of the AAR res folders
def macros = [:]
def resDirs = []
mainAars.each { dir ->
    def res = new File(dir, 'res')
    if (!res.isDirectory() || !res.list()) return
    def out = new File(dir, 'res-aapt1')
    ant.delete(dir: out, quiet: true)
    ant.copy(todir: out) { fileset(dir: res) }
    resDirs << out
    out.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        def text = f.getText('UTF-8')
        def orig = text
        // <id name="x"/> (aapt2 syntax) -> <item type="id" name="x"/>
        text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        text = text.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
        // <macro name="x">value</macro> (aapt2 only): remember and drop, references are inlined below
        def m = text =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
        m.each { all, name, value -> macros[name] = value.trim() }
        text = text.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
        // <attr format="float" name="android:alpha"/>: aapt1 treats it as a redefinition of a framework attr
        text = text.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
        text = text.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        // <dimen>30%</dimen>: aapt1 wants fractions declared as such
        text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        // an attr listed twice in one declare-styleable (aapt2 tolerates it)
        text = text.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
            def seen = [] as Set
            block.replaceAll(/<attr\s+name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { List g ->
                seen.add(g[1]) ? g[0] : ''
            }
        }
        if (text != orig) f.write(text, 'UTF-8')
    }
}
// aapt2 accepts @id/x before (or without) any @+id/x; aapt1 needs the id declared
resDirs.each { out ->
    def referenced = [] as Set, declared = [] as Set
    out.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        (text =~ /"@id\/([A-Za-z0-9_.]+)"/).each { all, n -> referenced << n }
        (text =~ /<item\s+type="id"\s+name="([^"]+)"/).each { all, n -> declared << n }
        (text =~ /<item\s+name="([^"]+)"\s+type="id"/).each { all, n -> declared << n }
    }
    def missing = referenced - declared  // declared: <item type="id"> only; @+id/x later in a file is too late for aapt1
    if (missing) {
        new File(out, 'values').mkdirs()
        new File(out, 'values/aapt1-ids.xml').write('<resources>\n' +
                missing.sort().collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n')
    }
}
if (macros) {
    resDirs.each { out ->
        out.eachFileRecurse { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            if (!text.contains('@macro/')) return
            f.write(text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name ->
                if (!macros.containsKey(name)) throw new IllegalStateException("unknown macro ${name} in ${f}")
                macros[name]
            }, 'UTF-8')
        }
    }
    log.info("inlined ${macros.size()} aapt2 macros")
}

// ---- 3. supplement "android" package: framework attrs added after API 29
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
def loader = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
def fwIds = [] as Set
def dump = new ProcessBuilder(['aapt', 'dump', 'resources', frameworkApk]).redirectErrorStream(true).start()
dump.inputStream.eachLine('UTF-8') { line ->
    // public framework resources of API 29, by type/name
    def m = line =~ /^\s+spec resource 0x[0-9a-f]{8} android:([a-z]+\/[A-Za-z0-9_.]+): flags=0x40000000/
    if (m.find()) fwIds << m.group(1)
}
dump.waitFor()
def missingOf = { String type ->
    def typeId = ['attr': 0x0101, 'color': 0x0106][type]
    loader.loadClass('android.R$' + type).fields.findAll {
        it.type == int.class && (it.getInt(null) >>> 16) == typeId && !("${type}/${it.name}".toString() in fwIds)
    }.sort { it.getInt(null) }
}
def newAttrs = missingOf('attr')
def newColors = missingOf('color')
def sup = new File(build, 'android-supplement')
ant.delete(dir: sup, quiet: true)
new File(sup, 'res/values').mkdirs()
new File(sup, 'AndroidManifest.xml').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
def fmt = 'reference|string|integer|boolean|color|float|dimension|fraction'
new File(sup, 'res/values/attrs.xml').write('<resources>\n' +
        newAttrs.collect { "  <attr name=\"${it.name}\" format=\"${fmt}\"/>" }.join('\n') + '\n' +
        newColors.collect { "  <color name=\"${it.name}\">#ff808080</color>" }.join('\n') + '\n</resources>\n')
new File(sup, 'res/values/public.xml').write('<resources>\n' +
        newAttrs.collect { String.format('  <public type="attr" name="%s" id="0x%08x"/>', it.name, it.getInt(null)) }.join('\n') + '\n' +
        newColors.collect { String.format('  <public type="color" name="%s" id="0x%08x"/>', it.name, it.getInt(null)) }.join('\n') + '\n</resources>\n')
def supApk = new File(build, 'android-supplement.apk')
def run = { List<String> cmd ->
    log.debug(cmd.join(' '))
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def output = p.inputStream.getText('UTF-8')
    if (p.waitFor() != 0) {
        log.error(output)
        throw new IllegalStateException("failed: ${cmd.take(3).join(' ')} ...")
    }
    if (output.trim()) log.info(output.trim())
}
run(['aapt', 'package', '-f', '-x', '-M', "${sup}/AndroidManifest.xml".toString(), '-S', "${sup}/res".toString(), '-F', supApk.path])
log.info("android supplement: ${newAttrs.size()} attrs, ${newColors.size()} colors newer than API 29")

// ---- 4. aapt: R.java (app + library packages) and resources apk
def packages = mainAars.collect { dir ->
    def mf = new File(dir, 'AndroidManifest.xml')
    def m = mf.exists() ? (mf.getText('UTF-8') =~ /(?s)<manifest\b[^>]*?\bpackage="([^"]+)"/) : null
    (m != null && m.find()) ? m.group(1) : null
}.findAll { it && it != appPackage }.unique() + ['com.wellano.baselibrary']
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', rDir.path, '-F', resourcesApk.path,
           '-M', "${basedir}/src/main/AndroidManifest.xml".toString(),
           '-I', supApk.path, '-I', frameworkApk,
           '-S', "${basedir}/src/main/res".toString()]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', packages.join(':')]
run(cmd)
log.info("aapt: R for ${appPackage} + ${packages.size()} library packages, ${resDirs.size()} AAR res dirs")
project.addCompileSourceRoot(rDir.path)

// ---- 5. the sources that are built: src/main/java and stubs/ (less stubs/server/, which is test code),
//         less each file named in build/left-out.txt (paths from the project root; # starts a comment)
def included = new File(props['src.included'])
def leftOut = new File(basedir, 'build/left-out.txt').readLines('UTF-8')
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
leftOut.each { if (!new File(basedir, it).exists()) throw new IllegalStateException("left-out.txt names no file: ${it}") }
ant.delete(dir: included, quiet: true)
ant.copy(todir: included) {
    fileset(dir: new File(basedir, 'src/main/java')) {
        leftOut.findAll { it.startsWith('src/main/java/') }.each { exclude(name: it - 'src/main/java/') }
    }
}
if (new File(basedir, 'stubs').isDirectory()) {
    ant.copy(todir: included) {
        fileset(dir: new File(basedir, 'stubs')) {
            exclude(name: 'server/**')
            leftOut.findAll { it.startsWith('stubs/') }.each { exclude(name: it - 'stubs/') }
        }
    }
}
log.info("sources: ${leftOut.size()} files left out (build/left-out.txt)")
