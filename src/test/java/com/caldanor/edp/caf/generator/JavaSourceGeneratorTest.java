/*
 * Drives the JDT-based source generator end to end. A compile-unit generator whose one child is a
 * class generator produces a public Person class that implements Serializable, with a public
 * BigDecimal field, a String property and a greet method whose body is built as an AST. The first
 * test generates into a temporary directory, compiles the file with the system Java compiler,
 * loads it through a fresh class loader and calls its members by reflection. The second gives an
 * empty package name and checks that generate throws and leaves the directory empty.
 */
package com.caldanor.edp.caf.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.caf.generator.baseInfo.TypeInfo;
import com.caldanor.edp.caf.generator.compileunit.CompileUnitGenerator;
import com.caldanor.edp.caf.generator.compileunit.CompileUnitGeneratorContext;
import com.caldanor.edp.caf.generator.field.FieldGenerator;
import com.caldanor.edp.caf.generator.item.ClassGenerator;
import com.caldanor.edp.caf.generator.item.ClassGeneratorContext;
import com.caldanor.edp.caf.generator.method.ClassMethodGenerator;
import com.caldanor.edp.caf.generator.property.ClassPropertyGenerator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import javax.tools.ToolProvider;

import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class JavaSourceGeneratorTest {

    /**
     * Copies the keywords into a mutable ArrayList, the list type the generator hooks return.
     */
    private static ArrayList<Modifier.ModifierKeyword> keywords(Modifier.ModifierKeyword... keywords) {
        return new ArrayList<>(Arrays.asList(keywords));
    }

    /**
     * Takes the package name and output directory from its constructor and adds the Person class
     * generator as its only child.
     */
    static class UnitGenerator extends CompileUnitGenerator {
        private final String packageName;
        private final String filePath;

        UnitGenerator(String packageName, String filePath) {
            this.packageName = packageName;
            this.filePath = filePath;
        }

        @Override
        protected CompileUnitGeneratorContext createProjectInfoContext() {
            return new CompileUnitGeneratorContext();
        }

        @Override
        protected void doInitialize() {
            // The child is built from this unit's context, so the class it describes goes into
            // this unit's compilation unit.
            addChildGenerator(new PersonGenerator(getContext()));
        }

        @Override
        protected String getPackageName() {
            return packageName;
        }

        @Override
        protected String getFilePath() {
            return filePath;
        }
    }

    /**
     * Each member is supplied by an anonymous generator subclass: one field, one property and one
     * method.
     */
    static class PersonGenerator extends ClassGenerator {
        PersonGenerator(CompileUnitGeneratorContext unitContext) {
            super(unitContext.getCompilationUnitInfo());
        }

        @Override
        protected ClassGeneratorContext createClassInfoContext() {
            return new ClassGeneratorContext();
        }

        @Override
        protected String getName() {
            return "Person";
        }

        @Override
        protected ArrayList<Modifier.ModifierKeyword> getAccessModifier() {
            return keywords(Modifier.ModifierKeyword.PUBLIC_KEYWORD);
        }

        @Override
        protected ArrayList<TypeInfo> addParentInterfaces() {
            // This is the one parent interface; the test checks both its import and that the
            // loaded instance is Serializable.
            return new ArrayList<>(Arrays.asList(new TypeInfo(Serializable.class)));
        }

        @Override
        protected ArrayList<FieldGenerator> createFieldGenerator() {
            return new ArrayList<>(Arrays.asList(new FieldGenerator() {
                @Override
                protected String getFieldName() {
                    return "amount";
                }

                @Override
                protected TypeInfo getFieldType() {
                    return new TypeInfo(BigDecimal.class);
                }

                @Override
                protected ArrayList<Modifier.ModifierKeyword> getAccessModifiers() {
                    // The field is public because the test finds it with getField, which only sees
                    // public members.
                    return keywords(Modifier.ModifierKeyword.PUBLIC_KEYWORD);
                }
            }));
        }

        @Override
        protected ArrayList<ClassPropertyGenerator> createPropertyGenerators() {
            // Only name and type are given, yet the test calls getName and setName, so the
            // property generator writes both accessors.
            return new ArrayList<>(Arrays.asList(new ClassPropertyGenerator() {
                @Override
                protected String getPropertyName() {
                    return "name";
                }

                @Override
                protected TypeInfo getPropertyType() {
                    return new TypeInfo(String.class);
                }
            }));
        }

        @Override
        protected ArrayList<ClassMethodGenerator> createMethodGenerators() {
            return new ArrayList<>(Arrays.asList(new ClassMethodGenerator() {
                @Override
                protected String getMethodName() {
                    return "greet";
                }

                @Override
                protected ArrayList<Modifier.ModifierKeyword> getAccessModifiers() {
                    // The method is public because getMethod only finds public methods.
                    return keywords(Modifier.ModifierKeyword.PUBLIC_KEYWORD);
                }

                @Override
                protected TypeInfo getReturnType() {
                    return new TypeInfo(String.class);
                }

                @Override
                protected LinkedHashMap<String, TypeInfo> getParameters() {
                    // A LinkedHashMap keeps the parameters in insertion order.
                    LinkedHashMap<String, TypeInfo> parameters = new LinkedHashMap<>();
                    parameters.put("other", new TypeInfo(String.class));
                    return parameters;
                }

                @Override
                protected Block buildMethodBody() {
                    // return "Hi " + other;
                    StringLiteral hi = ast.newStringLiteral();
                    // setLiteralValue takes the bare text and adds the quotes and escapes itself.
                    hi.setLiteralValue("Hi ");
                    InfixExpression sum = ast.newInfixExpression();
                    sum.setOperator(InfixExpression.Operator.PLUS);
                    sum.setLeftOperand(hi);
                    // The name must match the "other" parameter declared above, or the generated
                    // source does not compile.
                    sum.setRightOperand(ast.newSimpleName("other"));
                    ReturnStatement statement = ast.newReturnStatement();
                    statement.setExpression(sum);
                    Block body = ast.newBlock();
                    // statements() is JDT's live list for the block, so adding to it places the
                    // return in the body.
                    body.statements().add(statement);
                    return body;
                }
            }));
        }
    }

    @Test
    void generatedClassWithFieldPropertyAndMethodCompiles(@TempDir Path dir) throws Exception {
        // The package name contains a hyphen; the expected path and package line show it written
        // as com.demogen.model.
        UnitGenerator generator = new UnitGenerator("com.demo-gen.model", dir.toString());
        generator.initialize();
        generator.generate();

        Path source = dir.resolve("com/demogen/model/Person.java");
        String text = Files.readString(source);
        // The source starts with the package line and imports both types the class uses from
        // outside java.lang.
        assertTrue(text.startsWith("package com.demogen.model;"), text);
        assertTrue(text.contains("import java.io.Serializable;") && text.contains("import java.math.BigDecimal;"), text);

        // Zero is the compiler's success status. Without an output directory, javac writes
        // Person.class beside the source, so the directory itself is the class loader's root.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.toString()));
        try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toUri().toURL()})) {
            Class<?> person = loader.loadClass("com.demogen.model.Person");
            Object instance = person.getDeclaredConstructor().newInstance();
            assertTrue(instance instanceof Serializable);
            person.getMethod("setName", String.class).invoke(instance, "Ann");
            assertEquals("Ann", person.getMethod("getName").invoke(instance));
            // The AST body joins "Hi " and the argument, giving "Hi Bob".
            assertEquals("Hi Bob", person.getMethod("greet", String.class).invoke(instance, "Bob"));
            assertEquals(BigDecimal.class, person.getField("amount").getType());
        }
    }

    @Test
    void unitWithoutPackageNameIsRefused(@TempDir Path dir) throws Exception {
        UnitGenerator generator = new UnitGenerator("", dir.toString());
        generator.initialize();
        // With an empty package name generate throws, and the message holds the generator's
        // no-package text.
        RuntimeException error = assertThrows(RuntimeException.class, generator::generate);
        assertTrue(error.getMessage().contains("没有设置包名"), error.getMessage());
        // The directory stays empty, so the refusal comes before any file is written. The stream
        // is closed because Files.list keeps the directory open.
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            assertEquals(0, files.count());
        }
    }
}
